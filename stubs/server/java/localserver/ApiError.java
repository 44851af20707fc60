// Local replacement of the app's backend (for tests and the start command): an answer with a status other than 1.
package localserver;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int status;
    final Object response;

    ApiError(int status, String message) {
        this(status, message, null);
    }

    ApiError(int status, String message, Object response) {
        super(message);
        this.status = status;
        this.response = response;
    }
}
