package v2;

/** The name the shrunk binding classes give androidx's ViewBinding. */
public interface BindingRoot extends androidx.viewbinding.ViewBinding {
}
