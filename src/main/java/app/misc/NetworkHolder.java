package app.misc;

/** A colour transfer function: maps one channel value. */
public interface NetworkHolder {
    double apply(double value);
}
