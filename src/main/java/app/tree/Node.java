/*
 * An abstract tree node whose hash text starts with its parent's hash. Subclasses supply the type,
 * the value and reparenting.
 */
package app.tree;

/**
 * A node of the tree, under a context (the root or a parent node). Being a context itself, a node
 * can be the parent of others.
 */
public abstract class Node extends TreeContext implements Comparable<Node> {
    public final TreeContext context;

    protected Node(TreeContext context) {
        this.context = context;
    }

    /**
     * "parent:" and the context's hash, then ":"; empty under the root.
     */
    protected String hashPrefix(HashVersion hashVersion) {
        // Worked: a node under ROOT gets an empty prefix, and a node whose context hashes to h
        // gets "parent:h:".
        String parentHash = context.computeHash(hashVersion);
        return parentHash.isEmpty() ? "" : "parent:" + parentHash + ":";
    }

    public abstract int getType();

    public abstract Object getValue();

    /**
     * The same node under another parent.
     */
    public abstract TreeContext withParent(TreeContext parent);
}
