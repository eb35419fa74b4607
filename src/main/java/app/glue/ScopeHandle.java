package app.glue;

/** The scope that a remembered value was stored for. */
public interface ScopeHandle {
}
