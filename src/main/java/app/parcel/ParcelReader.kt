/*
 * Wraps an Android Parcel for reading, exposing it as a property.
 */
package app.parcel

import android.os.Parcel

class ParcelReader(val parcel: Parcel)
