/*
 * Names three video codecs as plain enum constants.
 */
package app.media;

public enum VideoCodec {
    MPEG2,
    H264,
    J2K
}
