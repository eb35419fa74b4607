package format

/** The value rounded to one decimal place, half up: 1.25f gives "1.3", 2f gives "2.0". */
fun Float.roundToDecimalString(): String =
    if (isNaN() || isInfinite()) toString() else (Math.round(this * 10.0) / 10.0).toString()
