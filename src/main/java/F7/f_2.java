package F7;

/** Parent of the file helpers d_2; it adds nothing. */
public class f_2 {
}
