/*
 * Holds one episode's dialog-list state (its number, whether it is playing, needs unlocking or is
 * unlocked) and passes it between Android components as a Parcelable, with CREATOR rebuilding it
 * through the parcel constructor.
 */
package com.cyratia.shortplay.repository.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class ShortDialogDataItem()  : Parcelable{
    var index: Int = 0 //第几集
    var isPlay: Boolean = false // 是否是在当前播放
    var isNeedUnock: Boolean = false // 是否需要解锁
    var isHasUnlock: Boolean = false // 是否已经解锁
    var coverImage: String? = null//封面地址

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each boolean travels as one
     * byte, and any non-zero byte means true.
     */
    constructor(parcel: Parcel) : this() {
        index = parcel.readInt()
        isPlay = parcel.readByte() != 0.toByte()
        isNeedUnock = parcel.readByte() != 0.toByte()
        isHasUnlock = parcel.readByte() != 0.toByte()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeByte(if (isPlay) 1 else 0)
        parcel.writeByte(if (isNeedUnock) 1 else 0)
        parcel.writeByte(if (isHasUnlock) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShortDialogDataItem> {
        override fun createFromParcel(parcel: Parcel): ShortDialogDataItem {
            return ShortDialogDataItem(parcel)
        }

        override fun newArray(size: Int): Array<ShortDialogDataItem?> {
            return arrayOfNulls(size)
        }
    }


}
