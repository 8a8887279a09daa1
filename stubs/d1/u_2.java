package d1;

/**
 * Stand-in for ItemTouchHelper's item touch listener.
 */
public class u_2 {
}
