package binding;

/** The name the shrunk binding classes give androidx's ViewBinding. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
