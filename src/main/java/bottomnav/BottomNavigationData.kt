package bottomnav

import app.walk.MenuItem2

/**
 * The tab the main screen opens on; MenuItem2.Hidden leaves it on the home tab.
 */
typealias BottomNavigationData = MenuItem2
