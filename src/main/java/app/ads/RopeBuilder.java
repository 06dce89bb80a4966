package app.ads;

import java.util.ArrayDeque;
import java.util.Arrays;

/** Rebuilds a tree of chunks into a balanced rope using a stack ordered by depth. */
public final class RopeBuilder {
    /**
     * Push, pop and peek all act on the head of the deque. The head holds the newest and smallest
     * tree, and sizes grow toward the bottom.
     */
    public final ArrayDeque<ByteChunk> stack;

    public RopeBuilder() {
        this.stack = new ArrayDeque<>();
    }

    /**
     * Chunks must arrive in byte order, because each call places its bytes after everything
     * already on the stack.
     */
    public final void append(ByteChunk byteString) {
        if (byteString.isBalanced()) {
            // Depth bin whose minimum length does not exceed the chunk size.
            int depth = Arrays.binarySearch(RopeChunk.minLengthByDepth, byteString.size());
            // A missing size gives -(insertionPoint) - 1. For the table [1, 2, 3, 5] and size 4,
            // the search returns -4, the insertion point is 3, and depth is 2: the last bin whose
            // minimum, 3, does not exceed 4.
            if (depth < 0) {
                int insertionPoint = -(depth + 1);
                depth = insertionPoint - 1;
            }
            int binEnd = RopeChunk.minLength(depth + 1);
            // If the stack is empty, or the top is at least this bin's end, order already holds
            // and the chunk is simply pushed.
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                // This is the start of a new sequence of ropes that are ordered by depth from
                // top to bottom on the traversal stack.
                int newBranchDepth = RopeChunk.minLength(depth);
                // Popped trees hold earlier bytes, so each one goes on the left of the new
                // RopeChunk.
                ByteChunk left = stack.pop();
                while (!stack.isEmpty() && stack.peek().size() < newBranchDepth) {
                    left = new RopeChunk(stack.pop(), left);
                }

                RopeChunk newTree = new RopeChunk(left, byteString);
                // Merging continues until the top is at least the end of the new tree's bin, which
                // keeps sizes growing toward the bottom.
                while (!stack.isEmpty()) {
                    int depthBin = Arrays.binarySearch(RopeChunk.minLengthByDepth, newTree.totalSize);
                    if (depthBin < 0) {
                        int insertionPoint = -(depthBin + 1);
                        depthBin = insertionPoint - 1;
                    }
                    int treeBinEnd = RopeChunk.minLength(depthBin + 1);
                    if (stack.peek().size() >= treeBinEnd) {
                        break;
                    }
                    newTree = new RopeChunk(stack.pop(), newTree);
                }
                // Push the new tree.
                stack.push(newTree);
                return;
            }

            stack.push(byteString);
            return;
        }
        // Only a RopeChunk may be unbalanced; any other type is rejected.
        if (!(byteString instanceof RopeChunk)) {
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
                    .concat(String.valueOf(byteString.getClass())));
        }
        RopeChunk rope = (RopeChunk) byteString;
        // Appending left before right keeps the bytes in order. Recursion depth grows with the
        // depth of the rope.
        append(rope.left);
        append(rope.right);
    }
}
