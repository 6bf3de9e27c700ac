package app.datastore

import android.content.Context

// Supplies no migrations, whatever the context.
object ContextIgnoringAction : Function1<Context, List<j4.c_2<m4.f_2>>> {

    override fun invoke(context: Context): List<j4.c_2<m4.f_2>> {
        // An immutable empty list, so no migration is ever run.
        return emptyList()
    }
}
