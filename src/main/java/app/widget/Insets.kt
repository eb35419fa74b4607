package app.widget

/** Four side insets, in dp. */
class Insets(val top: Float, val start: Float, val end: Float, val bottom: Float)
