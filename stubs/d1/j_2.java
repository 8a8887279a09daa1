package d1;

/**
 * Stand-in for RecyclerView's default item animator.
 */
public class j_2 {
}
