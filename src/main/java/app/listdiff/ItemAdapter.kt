/*
 * Shows ListItem values in a RecyclerView, with each item creating its own view holder and binding
 * with merged payloads. A submitted list that equals the current one, is null, or replaces an
 * empty list is applied at once. Any other list is diffed on a shared two-thread pool and
 * committed on the main thread by CommitRunnable. Every position lookup reads differ.readOnlyList,
 * so positions always refer to the last committed list.
 */
package app.listdiff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseSimpleViewHolder
import adapter.AnyBaseItem
import adapter.EmptyListItem
import adapter.ListItem
import adapter.ListItemCallback
import com.welteza.app.uiCore.listCore.sticky.StickyHost
import java.util.ArrayList
import java.util.concurrent.Executors

/**
 * The init block passes this to AdapterListUpdateCallback before any subclass constructor has run.
 */
@Suppress("LeakingThis")
open class ItemAdapter(
    val adapterParams: Any?,
) : RecyclerView.Adapter<BaseSimpleViewHolder<*>>(), StickyHost {

    var layoutInflater: LayoutInflater? = null

    val differ: ListDiffer<ListItem>

    init {
        val configBuilder = DiffConfig.ConfigBuilder<ListItem>(
            itemCallback = ListItemCallback(),
        )
        // one background pool is shared by all adapters
        val backgroundExecutor = synchronized(DiffConfig.ConfigBuilder.lock) {
            // The pool is created only on first use, under the lock, so concurrent constructions
            // cannot create two pools.
            DiffConfig.ConfigBuilder.sharedExecutor
                ?: Executors.newFixedThreadPool(2).also {
                    DiffConfig.ConfigBuilder.sharedExecutor = it
                }
        }
        differ = ListDiffer(
            config = DiffConfig(configBuilder.itemCallback, backgroundExecutor),
            updateCallback = AdapterListUpdateCallback(this),
        )
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Positions outside the committed list report no sticky header instead of throwing.
        return differ.readOnlyList.getOrNull(position)?.getStickyHeader() ?: false
    }

    override fun getItemViewType(position: Int): Int {
        return differ.readOnlyList.getOrNull(position)?.viewType ?: 0
    }

    override fun getItemCount(): Int {
        return differ.readOnlyList.size
    }

    /**
     * RecyclerView passes only a view type, so the first item in the committed list with that type
     * acts as the factory; EmptyListItem is used when no item matches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSimpleViewHolder<*> {
        // The inflater from the first parent is cached and reused for every later holder.
        val layoutInflater = layoutInflater ?: LayoutInflater.from(parent.context).also {
            layoutInflater = it
        }
        val item = differ.readOnlyList.firstOrNull { it.viewType == viewType } ?: EmptyListItem.INSTANCE

        return if (item is AnyBaseItem) {
            item.newViewHolder(layoutInflater, parent)
        } else {
            item.createViewHolder(layoutInflater.inflate(item.getLayoutId(), parent, false))
        }
    }

    /**
     * RecyclerView calls the payload overload below for binding, so this overload does nothing.
     */
    override fun onBindViewHolder(holder: BaseSimpleViewHolder<*>, position: Int) {
        //see onBindViewHolder payloads impl
    }

    override fun onBindViewHolder(holder: BaseSimpleViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        // All HashMap payloads are merged into one map, and later payloads overwrite earlier keys:
        // [{a=1}, {a=2, b=3}] gives {a=2, b=3}. Payloads that are not maps are dropped, and an
        // empty payload list gives an empty map.
        differ.readOnlyList.getOrNull(position)?.let { item ->
            holder.bind(
                item,
                adapterParams,
                @Suppress("UNCHECKED_CAST")
                payloads.mapNotNull { it as? HashMap<Any, Any> }.fold(
                    HashMap<Any, Any>()
                ) { resultPayloads, curPayload ->
                    resultPayloads.apply {
                        for ((key, value) in curPayload) {
                            put(key, value)
                        }
                    }
                },
            )
        }
    }

    override fun onViewRecycled(holder: BaseSimpleViewHolder<*>) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

    override fun onViewDetachedFromWindow(holder: BaseSimpleViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    override fun onViewAttachedToWindow(holder: BaseSimpleViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
    }

    @Suppress("UNCHECKED_CAST")
    fun submitList(newList: List<ListItem>?, onListChangedCallback: Runnable?) {
        val differ = differ
        // The counter is bumped before any branch, so every CommitRunnable still pending from an
        // earlier submission fails its generation check and is discarded.
        val runGeneration = ++differ.maxScheduledGeneration
        // This is structural list equality, so an equal list only runs the callback, without
        // updates or listener notifications.
        if (newList == differ.readOnlyList) {
            onListChangedCallback?.run()
        } else {
            val previousList = ArrayList(differ.readOnlyList)
            val updateCallback = differ.updateCallback
            // A null list clears everything and reports the old size as removed from position 0.
            if (newList == null) {
                val count = differ.readOnlyList.size
                differ.readOnlyList = listOf()
                updateCallback.onRemoved(0, count)
                differ.notifyListeners(previousList, onListChangedCallback)
            } else if (differ.readOnlyList.isEmpty()) {
                differ.readOnlyList = newList
                updateCallback.onInserted(0, newList.size)
                differ.notifyListeners(previousList, onListChangedCallback)
            } else {
                // The list is captured now because readOnlyList may be replaced before the
                // background task runs.
                val oldList = differ.readOnlyList
                // the diff runs in the background and is applied on the main thread
                differ.config.backgroundThreadExecutor.execute {
                    val result = DiffUtil.calculateDiff(
                        ItemDiffCallback(oldList, newList, differ as ListDiffer<Any?>)
                    )
                    // The result is only posted here, so the generation check happens on the main
                    // thread when the commit runs.
                    ListDiffer.MAIN_THREAD_EXECUTOR.execute(
                        CommitRunnable(
                            differ as ListDiffer<Any?>,
                            runGeneration,
                            newList,
                            result,
                            onListChangedCallback,
                        )
                    )
                }
            }
        }
    }

}
