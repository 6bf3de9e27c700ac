package com.welteza.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.model.MatchMeta
import com.welteza.app.model.MatchTabContent
import com.welteza.app.model.MatchVideoIdCheck
import com.welteza.app.model.QuickLoginBundle
import com.welteza.app.model.StatisticsDialogBundle
import com.welteza.app.model.checkPasswordTo.CheckPasswordTo
import com.welteza.app.model.checkPasswordTo.CheckPasswordToDefault
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.ui.splashFlow.SplashActivity
import app.domain.auth.SportResultsFilterRepository
import app.repository.impl.ObservableSettingsState
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.test.check.checkModules
import org.koin.test.mock.MockProvider
import org.koin.test.parameter.MockParameter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier
import java.math.BigDecimal

/**
 * The start as Android runs it: the manifest's OlimpApplication with its Koin graph, the launcher
 * SplashActivity, and the main activity it hands over to, whose screen is laid out; what the
 * screen shows is printed. Then Koin's own check resolves every definition of the started graph.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun splashHandsOverToTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<OlimpApplication>()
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

        // Koin's own check creates every definition of the started graph (and closes it). The
        // parameters the screens pass (parametersOf) are plain values of their types; the ones
        // the definitions look up by type (get()) are given here.
        val koin = GlobalContext.get()
        koin.checkModules {
            val given = defaultValues
            MockProvider.register { plain(it.java, koin, given) }
            withInstance(emptyList<Any>())
            withInstance<TextWrapper>(EmptyTextWrapper)
            withInstance<MatchTabContent>(plain(MatchMeta::class.java, koin, given) as MatchMeta)
            withInstance(plain(QuickLoginBundle::class.java, koin, given) as QuickLoginBundle)
            withInstance(plain(StatisticsDialogBundle::class.java, koin, given) as StatisticsDialogBundle)
            withInstance(plain(MatchVideoIdCheck::class.java, koin, given) as MatchVideoIdCheck)
            withInstance<CheckPasswordTo>(CheckPasswordToDefault)
            withInstance<SportResultsFilterRepository>(ObservableSettingsState())
            withInstance(0)
        }
    }

    /**
     * A plain value of a type a screen passes: a given one, zero, false, "", an empty list, an
     * enum's first constant, an object, the graph's instance of an interface, else built from plain values.
     */
    @OptIn(KoinInternalApi::class)
    private fun plain(c: Class<*>, koin: Koin, given: MutableMap<String, Any>): Any? = when {
        given[c.name] != null -> given[c.name]
        c.isPrimitive -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(c, 1), 0)
        c.kotlin.javaPrimitiveType != null -> plain(c.kotlin.javaPrimitiveType!!, koin, given)
        c == String::class.java || c == CharSequence::class.java -> ""
        c.isEnum -> c.enumConstants[0]
        c.isAssignableFrom(ArrayList::class.java) -> ArrayList<Any>()
        c.isAssignableFrom(HashMap::class.java) -> HashMap<Any, Any>()
        c.isAssignableFrom(Integer::class.java) -> 0
        c == BigDecimal::class.java -> BigDecimal.ZERO
        c.isSealed -> plain(c.permittedSubclasses[0], koin, given)
        c.isInterface || Modifier.isAbstract(c.modifiers) ->
            koin.get<Any>(c.kotlin, null) { MockParameter(koin.scopeRegistry.rootScope, given) }
        c.declaredFields.any { it.name == "INSTANCE" && Modifier.isStatic(it.modifiers) } -> c.getDeclaredField("INSTANCE").get(null)
        else -> c.declaredConstructors.filter { !it.isSynthetic }.minBy { it.parameterCount }.also { it.isAccessible = true }
            .let { k -> k.newInstance(*k.parameterTypes.map { plain(it, koin, given) }.toTypedArray()) }
    }

    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(indent + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
