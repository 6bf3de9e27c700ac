package testsupport

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire's listener for every test (pom.xml): background errors of the SDKs are logged. Each test's
 * Application installs Crashlytics' handler over the default one it finds and hands errors on to it;
 * with none it calls System.exit(1) and ends the test JVM. The logging default is set when a test
 * starts, before Robolectric creates that test's Application.
 */
class LogUncaught : RunListener() {
    override fun testStarted(description: Description) =
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
}
