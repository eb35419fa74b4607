package app.widget

/** The alpha of dimmed (disabled) content. */
object ContentDim {
    fun level(): Float = 0.38f
}
