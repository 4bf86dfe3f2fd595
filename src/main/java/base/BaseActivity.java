package base;

import ui.ToolbarActivity;

/**
 * Base of the main, save and list screens: an activity whose toolbar CustomTabsBuilder installs.
 */
public class BaseActivity extends ToolbarActivity {
}
