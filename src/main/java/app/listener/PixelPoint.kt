/*
 * Holds an integer pixel position, built directly or by rounding a FloatPoint, with value equality
 * and a compact text form for offsets between points.
 */
package app.listener

class PixelPoint(val roundedX: Int, val roundedY: Int) {

    /**
     * Math.round rounds halves up: 2.5 becomes 3, -2.5 becomes -2.
     */
    constructor(point: FloatPoint)
            : this(Math.round(point.x), Math.round(point.y))

    /**
     * Subtracts the reference coordinates; (10, 5) against (4, 8) gives (6, -3), returned as
     * "6-3".
     */
    fun relativeTo(referencePoint: PixelPoint): String {
        val relativeX = roundedX - referencePoint.roundedX
        val relativeY = roundedY - referencePoint.roundedY
        return PixelPoint(relativeX, relativeY).toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as PixelPoint
        return roundedX == that.roundedX && roundedY == that.roundedY
    }

    override fun hashCode(): Int {
        var result = roundedX
        result = 31 * result + roundedY
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(roundedX)
        // A space is added only for non-negative y; a negative y's minus sign separates the
        // values, so (6, 3) prints "6 3".
        if (roundedY >= 0) {
            builder.append(" ")
        }
        builder.append(roundedY)
        return builder.toString()
    }
}
