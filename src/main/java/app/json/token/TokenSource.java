package app.json.token;

import java.io.Serializable;

/**
 * The separator characters a {@code TokenWriter} writes.
 */
public class TokenSource implements Serializable {
    public char open;
    public char next;
    public char close;

    public TokenSource(char open, char next, char close) {
        this.open = open;
        this.next = next;
        this.close = close;
    }

    public char getOpenText() {
        return open;
    }

    public char getNextText() {
        return next;
    }

    public char getCloseText() {
        return close;
    }
}
