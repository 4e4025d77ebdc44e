/*
 * Prints a layout id, a string id and a styleable attribute entry in hex, for comparing the
 * generated resource constants by eye.
 */
import com.zennolix.flashlight.R;

public class ResourceIds {
    public static void main(String[] args) {
        System.out.printf("R.layout.activity_main = 0x%08x%n", R.layout.activity_main);
        System.out.printf("R.string.app_name      = 0x%08x%n", R.string.app_name);
        // Indexing the SwitchButton attribute array with its onColor index should give the same id
        // as R.attr.onColor, printed beside it.
        int onColor = R.styleable.SwitchButton[R.styleable.SwitchButton_onColor];
        System.out.printf("R.styleable.SwitchButton[SwitchButton_onColor] = 0x%08x (R.attr.onColor = 0x%08x)%n",
                onColor, R.attr.onColor);
    }
}
