package boot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Loads the mod through the start once, so that every test class is defined by the game loader. */
public class GameSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Start.boot());
        } catch (Exception e) {
            throw new IllegalStateException("The start did not boot", e);
        }
    }
}
