package app.widget

/** The colours of a component in its enabled and disabled states (packed ARGB). */
interface ColorSet

class PackedCoordinatesImpl(
    val background: Long,
    val content: Long,
    val disabledBackground: Long,
    val disabledContent: Long,
) : ColorSet
