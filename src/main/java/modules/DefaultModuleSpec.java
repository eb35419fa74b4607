package modules;

/** The interceptor that the providers give by default; it holds no state. */
public final class DefaultModuleSpec implements ModuleSpec {
}
