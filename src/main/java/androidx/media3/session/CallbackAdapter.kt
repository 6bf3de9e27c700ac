/*
 * Adapts one owner object to four listener interfaces. Each method casts owner to the one type it
 * serves, so an instance works only through the interface that matches its owner. The calls are
 * forwarded as failed-event marking to an event store, pull-to-refresh to a view model, loading
 * state to a player listener and location failures to a result sink.
 */
package androidx.media3.session

import android.database.Cursor
import androidx.media3.common.Player
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.huawei.hmf.tasks.OnFailureListener
import com.onesignal.location.internal.controller.impl.HmsLocationController
import app.drive.winnersTable.WinnersTableFragment
import dispatch.ListenerSet
import pb.LogEventDropped
import q70.ResultSink
import tb.SQLiteEventStore

class CallbackAdapter(
    private val owner: Any,
) : ListenerSet.Event,
    SQLiteEventStore.Function,
    SwipeRefreshLayout.OnRefreshListener,
    OnFailureListener {
    override fun apply(o: Any?): Any? {
        val self = owner as SQLiteEventStore
        val cursor = o as Cursor
        // Each row gives an id from column 0 and a string from column 1, and every row is marked
        // failed with the max-retries reason. An empty cursor marks nothing, and null is returned
        // either way.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val string = cursor.getString(1)
            self.markFailed(id, LogEventDropped.Reason.MAX_RETRIES_REACHED, string)
        }
        return null
    }

    override fun onRefresh() {
        val self = owner as WinnersTableFragment
        val winnersTableViewModel = self.viewModelLazy.value
        val loading = winnersTableViewModel.driveRepository.refresh()
        // postValue lets the refresh result be published from any thread; LiveData delivers it on
        // the main thread.
        winnersTableViewModel.loadingLiveData.postValue(loading)
    }

    override fun invoke(o: Any?) {
        val self = owner as ThemeAttrResolver
        val listener = o as Player.Listener
        listener.onIsLoadingChanged(self.isLoading)
    }

    override fun onFailure(e: Exception) {
        HmsLocationController.LocationCallbacks.onLocationFailure(owner as ResultSink, e)
    }
}
