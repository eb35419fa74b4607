package modules;

/** One interceptor that an InterceptorProvider gives. */
public interface ModuleSpec {
}
