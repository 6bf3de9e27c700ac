package dispatch

/**
 * Reads big-endian values from transport stream data, one 188-byte packet at a time.
 */
class PacketBuffer(private val data: ByteArray) {
    var position: Int = 0
        private set
    var limit: Int = data.size
        private set

    /** Moves to the packet starting at packetPosition and limits reading to that packet. */
    fun calculatePayloadSize(packetPosition: Int) {
        position = packetPosition
        limit = minOf(packetPosition + PACKET_SIZE, data.size)
    }

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xff

    fun readInt(): Int =
        (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()

    /** Copies length bytes to destination starting at offset, and moves past them. */
    fun readBytes(offset: Int, length: Int, destination: ByteArray) {
        System.arraycopy(data, position, destination, offset, length)
        position += length
    }

    companion object {
        const val PACKET_SIZE = 188
    }
}
