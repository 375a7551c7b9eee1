/*
 * Tree node holding a string within a TreeContext: its hash text depends on the hash version,
 * equality needs both value and context to match, and ordering compares values alone.
 */
package app.tree;

import app.encoding.StringEncoder;

public class StringNode extends Node {
    public final String value;

    public StringNode(String value, TreeContext context) {
        super(context);
        this.value = value;
    }


    @Override
    public String computeHash(TreeContext.HashVersion hashVersion) {
        // V1 appends the raw value after "string:" while V2 first runs it through
        // StringEncoder.encode; any other version throws, and a null version makes the switch
        // throw NullPointerException.
        switch (hashVersion) {
            case V1:
                return hashPrefix(hashVersion) + "string:" + value;
            case V2:
                return hashPrefix(hashVersion) + "string:" + StringEncoder.encode(value);
            default:
                throw new IllegalArgumentException("Invalid hash version for string node: " + hashVersion);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StringNode)) {
            return false;
        } else {
            StringNode other = (StringNode)obj;
            return this.value.equals(other.value) && this.context.equals(other.context);
        }
    }

    @Override
    public int hashCode() {
        // Nodes with equal value and context give equal sums, which keeps this consistent with
        // equals.
        return this.value.hashCode() + context.hashCode();
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public TreeContext withParent(TreeContext parent) {
        return new StringNode(this.value, parent);
    }

    @Override
    public int compareTo(Node o) {
        // Context is ignored here, so nodes that are unequal by equals can compare as 0; an
        // argument that is not a StringNode throws ClassCastException.
        StringNode other = (StringNode)o;
        return this.value.compareTo(other.value);
    }
}
