package app.service.function.base;

/** The service function the main module's DRouter services are registered under. */
public interface ServiceFunction {
}
