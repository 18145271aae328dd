/*
 * Behaves exactly like the AndroidX FileProvider, only under its own class name.
 */
package com.garrenia.picker.manager;

import androidx.core.content.FileProvider;

public class PickerFileProvider extends FileProvider {
}
