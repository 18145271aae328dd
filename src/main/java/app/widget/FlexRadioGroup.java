package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvivio.bravevel.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * A FlexboxLayout that keeps at most one child RadioButton checked and tracks the selection by
 * view id.
 */
public class FlexRadioGroup extends FlexboxLayout {

  // holds the checked id; the selection is empty by default
  public int checkedId = View.NO_ID;

  // set while the group toggles buttons itself, so their callbacks are ignored
  public boolean ignoreChanges = false;

  // tracks children RadioButton checked state changes
  public CheckedChangeHandler checkedChangeHandler;

  public OnCheckedChangeListener checkedChangeListener;

  // forwards hierarchy changes to the listener set from outside
  public HierarchyChangeForwarder hierarchyForwarder;

  /**
   * Groups built in code default to a row; inflated groups take their direction from XML
   * attributes.
   */
  public FlexRadioGroup(Context context) {
    this(context, null);
    // row direction
    setFlexDirection(0);
  }

  public FlexRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);

    // retrieve selected radio button as requested by the user in the XML layout file
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FlexBoxRadioGroup);
    // Index 0 is the first attribute of the styleable. A button id named there becomes the initial
    // selection.
    int value = attributes.getResourceId(0, View.NO_ID);
    if (value != View.NO_ID) {
      checkedId = value;
    }
    attributes.recycle();

    checkedChangeHandler = new CheckedChangeHandler();
    hierarchyForwarder = new HierarchyChangeForwarder();
    // Calls the super version, because this class's override only stores an outside listener in
    // the forwarder.
    super.setOnHierarchyChangeListener(hierarchyForwarder);
  }

  @Override
  public final void addView(View child, int index, ViewGroup.LayoutParams params) {
    if (child instanceof RadioButton) {
      final RadioButton button = (RadioButton) child;
      if (button.isChecked()) {
        ignoreChanges = true;
        if (checkedId != View.NO_ID) {
          View radioButton = findViewById(checkedId);
          if (radioButton instanceof RadioButton) {
            ((RadioButton) radioButton).setChecked(false);
          }
        }
        ignoreChanges = false;
        setCheckedId(button.getId());
      }
    }

    super.addView(child, index, params);
  }

  @Override
  public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return new FlexRadioGroup.LayoutParams();
  }

  @Override
  public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof FlexboxLayout.LayoutParams;
  }

  @Override
  public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
    hierarchyForwarder.delegate = listener;
  }

  /**
   * Sets the event listener.
   * @param listener An instance of the listener type that is notified when a checked change event occurs.
   */
  public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
    this.checkedChangeListener = listener;
  }

  /**
   * Stores the identifier of the currently selected RadioButton and notifies the listener.
   * @param widgetId The unique identifier of the checked RadioButton.
   */
  private void setCheckedId(final int widgetId) {
    checkedId = widgetId;
    if (checkedChangeListener != null) {
      checkedChangeListener.onCheckedChanged(checkedId);
    }
  }

  /**
   * Returns the unique identifier of the currently checked RadioButton.
   * @return The unique view identifier for the currently selected RadioButton.
   */
  public int getCheckedRadioButtonId() {
    return checkedId;
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();

    // check the RadioButton that was selected in the XML layout file
    if (checkedId != View.NO_ID) {
      // Mutes the handler while checking the button, then notifies the listener once.
      ignoreChanges = true;
      View view = findViewById(checkedId);
      if (view instanceof RadioButton) {
        ((RadioButton) view).setChecked(true);
      }
      ignoreChanges = false;
      setCheckedId(checkedId);
    }
  }

  @Override
  public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(event);
    event.setClassName(RadioGroup.class.getName());
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    info.setClassName(RadioGroup.class.getName());
  }

  /**
   * <p>This set of layout parameters defaults the width and the height of the children to {@link
   * ViewGroup.LayoutParams#WRAP_CONTENT} when they are not specified in the XML file.
   * Otherwise, this class use the value read from the XML file.</p>
   */
  public static class LayoutParams extends FlexboxLayout.LayoutParams {

    public LayoutParams() {
      super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void setBaseAttributes(TypedArray a, int widthAttribute, int heightAttribute) {
      if (a.hasValue(widthAttribute)) {
        this.width = a.getLayoutDimension(widthAttribute, "layout_width");
      } else {
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      }

      if (a.hasValue(heightAttribute)) {
        this.height = a.getLayoutDimension(heightAttribute, "layout_height");
      } else {
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      }
    }
  }

  // checked change listener for radio buttons
  public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if (ignoreChanges) {
        return;
      }

      ignoreChanges = true;
      if (checkedId != View.NO_ID) {
        View view = findViewById(checkedId);
        if (view instanceof RadioButton) {
          ((RadioButton) view).setChecked(false);
        }
      }
      ignoreChanges = false;

      int id = buttonView.getId();
      setCheckedIdFromHandler(FlexRadioGroup.this, id);
    }
  }

  /**
   * Lets the inner handler reach the private setter.
   */
  public static void setCheckedIdFromHandler(FlexRadioGroup group, int id) {
    group.setCheckedId(id);
  }

  public interface OnCheckedChangeListener {
    void onCheckedChanged(int checkedId);
  }

  // passes RadioGroup hierarchy changes to its listener
  public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {

    public ViewGroup.OnHierarchyChangeListener delegate;

    @Override
    public final void onChildViewAdded(View parent, View child) {
      if (parent == FlexRadioGroup.this && child instanceof RadioButton) {
        int id = child.getId();
        if (id == View.NO_ID) {
          id = child.hashCode();
          child.setId(id);
        }
        ((RadioButton) child).setOnCheckedChangeListener(checkedChangeHandler);
      }

      if (delegate != null) {
        delegate.onChildViewAdded(parent, child);
      }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
      // A removed button stops reporting to this group.
      if (parent == FlexRadioGroup.this && child instanceof RadioButton) {
        ((RadioButton) child).setOnCheckedChangeListener(null);
      }

      if (delegate != null) {
        delegate.onChildViewRemoved(parent, child);
      }
    }
  }
}
