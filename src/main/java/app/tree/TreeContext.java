/*
 * Context for tree nodes: the root, or a parent node whose hash feeds its children's hashes.
 */
package app.tree;

/**
 * The place a node sits in: the root, or the node that is its parent. A context's hash is part of
 * the hash of every node under it; the root's hash is empty.
 */
public class TreeContext {
    public static final TreeContext ROOT = new TreeContext();

    /** The ways a hash can be computed. */
    public enum HashVersion {
        V1,
        V2
    }

    public String computeHash(HashVersion hashVersion) {
        // This empty result is what makes Node's hashPrefix leave out the parent part for nodes
        // under ROOT.
        return "";
    }
}
