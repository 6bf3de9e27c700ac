package com.welteza.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.ui.splashFlow.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.definition.BeanDefinition
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.error.NoParameterFoundException
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start as Android runs it: the manifest's OlimpApplication with its Koin graph (each root
 * definition resolves), the launcher SplashActivity, and the main activity it hands over
 * to, whose screen is laid out; what the screen shows is printed.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun splashHandsOverToTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<OlimpApplication>()
        // Koin resolves every root definition of the started graph; the ones that take their
        // parameters from the screen that asks (parametersOf: its argument bundle and the like) are
        // tried with a list, as the input screens pass, and else left to those screens.
        val koin = GlobalContext.get()
        fun failure(definition: BeanDefinition<*>, parameters: ParametersDefinition?) =
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier, parameters) }.exceptionOrNull()
                ?.let { e -> generateSequence(e) { it.cause }.last() }
                ?.takeUnless {
                    it is NoParameterFoundException || it is DefinitionParameterException ||
                        it is NoBeanDefFoundException && it.message.orEmpty().contains("Bundle'")
                }
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.toSet()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
            .filter { failure(it, null) != null && failure(it) { parametersOf(emptyList<Any>()) } != null }
            .map { "${it.primaryType.qualifiedName}: ${failure(it, null)}" }
        assertEquals(failures.joinToString("\n"), 0, failures.size)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 120_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
            if (next == null) Thread.sleep(100)
        }
        assertNotNull("the splash opens the main activity", next)
        val mainClass = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        assertTrue(mainClass.simpleName, mainClass.simpleName.startsWith("MainWith"))

        val main = Robolectric.buildActivity(mainClass, next).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0).width > 0)
        println("${app.packageName}: ${mainClass.simpleName} shows")
        printTexts(content, "  ")
    }

    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(indent + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
