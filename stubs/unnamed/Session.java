package unnamed;

/**
 * Stand-in for the sign-in service: it starts signed out, and no part of the app signs it in.
 * Only a test's own call to signIn gives it a token.
 */
public class Session {

    private String token;

    public void init() {
        token = null;
    }

    public String getToken() {
        return token;
    }

    public void signIn(String token) {
        this.token = token;
    }
}
