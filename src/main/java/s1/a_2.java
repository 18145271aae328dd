package s1;

/** The name the shrunk binding classes give androidx's ViewBinding. */
public interface a_2 extends androidx.viewbinding.ViewBinding {
}
