// Stand-in for the Firebase result that carries one text.
package results;

public final class TextResult {
    private final String text;

    public TextResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
