/*
 * Checks StringNode's hash text under both hash versions, its equality on value plus context, and
 * its ordering by value alone. It also checks that withParent returns a new node and leaves the
 * original unchanged.
 */
package app.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringNodeTest {
    /**
     * The value holds quotes so that the V2 hash shows escaping.
     */
    private final StringNode quoted = new StringNode("say \"hi\"", TreeContext.ROOT);

    @Test
    public void hashIsRawInV1AndEncodedInV2() {
        assertEquals("string:say \"hi\"", quoted.computeHash(TreeContext.HashVersion.V1));
        // V2 wraps the value in quotes and escapes the inner ones with backslashes, while V1 keeps
        // the raw text.
        assertEquals("string:\"say \\\"hi\\\"\"", quoted.computeHash(TreeContext.HashVersion.V2));
        StringNode child = new StringNode("x", new StringNode("p", TreeContext.ROOT));
        // A node under a non-root parent is prefixed with "parent:" and the parent's own hash,
        // joined by a colon.
        assertEquals("parent:string:p:string:x", child.computeHash(TreeContext.HashVersion.V1));
        assertThrows(NullPointerException.class, () -> quoted.computeHash(null));
    }

    @Test
    public void equalityNeedsValueAndContext() {
        StringNode parent = new StringNode("p", TreeContext.ROOT);

        assertEquals(new StringNode("a", parent), new StringNode("a", parent));
        assertEquals(new StringNode("a", parent).hashCode(), new StringNode("a", parent).hashCode());
        assertNotEquals(new StringNode("a", TreeContext.ROOT), new StringNode("a", parent));
        assertNotEquals(new StringNode("b", parent), new StringNode("a", parent));
        assertNotEquals("a", new StringNode("a", parent));
    }

    @Test
    public void orderIsByValueAndWithParentMovesTheValue() {
        StringNode parent = new StringNode("p", TreeContext.ROOT);
        assertTrue(new StringNode("a", parent).compareTo(new StringNode("b", TreeContext.ROOT)) < 0);
        // Equal values compare as 0 even when the contexts differ, unlike equals. A sorted set or
        // map keyed by nodes would therefore keep only one of them.
        assertEquals(0, new StringNode("a", parent).compareTo(new StringNode("a", TreeContext.ROOT)));

        StringNode moved = (StringNode) quoted.withParent(parent);
        assertEquals(quoted.value, moved.value);
        assertSame(parent, moved.context);
        // The original keeps its root context, so withParent returns a separate node.
        assertSame(TreeContext.ROOT, quoted.context);
    }
}
