package request.log.params;

/**
 * How RequestParams writes a request's query for the log.
 */
public class RequestParamsOptions {
    /** Text put before each "name=value" line. */
    public String linePrefix = "\n    ";
}
