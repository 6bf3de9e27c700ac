/*
 * Wraps an Android Parcel for writing, exposing it as a property.
 */
package app.parcel

import android.os.Parcel

class ParcelWriter(val parcel: Parcel)
