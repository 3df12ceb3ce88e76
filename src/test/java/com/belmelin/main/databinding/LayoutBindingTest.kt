package com.belmelin.main.databinding

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.belmeLin.belmeLin.R
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.net.JarURLConnection
import java.util.jar.JarFile

/**
 * Every binding class of this package, found on the class path so that a new one is covered too,
 * gets its layout inflated and bound. bind() looks up each view it needs and casts it to its
 * field's type, so a layout that lacks a view, has it under another id or of another class, or
 * has the wrong root fails here. All failures are reported together. A plain Application runs
 * it, so that only the layouts and the binding classes are under test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    @Test
    fun everyBindingBindsItsLayout() {
        // Material components check for a MaterialComponents (AppCompat-based) theme.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        // The main screen's and the pharmacy map's layouts host fragments, which only an activity
        // can create: StartTest and PharmacyJobsTest bind them through their activities.
        val classes = bindingClasses() - ActivityNewMainBinding::class.java - ActivityPharmaciesMapBinding::class.java
        assertTrue("no binding classes compiled in $PACKAGE", classes.isNotEmpty())

        val failures = classes.mapNotNull { cls ->
            try {
                val binding = inflateAndBind(cls, inflater, context)
                if (!cls.isInstance(binding)) "${cls.simpleName}: got ${binding.javaClass.name}" else null
            } catch (t: Throwable) {
                "${cls.simpleName}: ${describe(t)}"
            }
        }
        if (failures.isNotEmpty()) {
            fail("${failures.size} of ${classes.size} bindings failed:\n" + failures.joinToString("\n"))
        }
    }

    /**
     * Uses the class's own inflate where it has one; a class with only bind() gets the layout
     * named after it (FooBarBinding -> foo_bar). A merge layout is inflated into a parent, which
     * bind() then receives, as ViewBinding does for merge layouts.
     */
    private fun inflateAndBind(cls: Class<*>, inflater: LayoutInflater, context: Context): ViewBinding {
        val parent = FrameLayout(context)
        val attach = Boolean::class.javaPrimitiveType!!
        staticMethod(cls, "inflate", LayoutInflater::class.java, ViewGroup::class.java, attach)
            ?.let { return invoke(it, inflater, parent, false) }
        staticMethod(cls, "inflate", LayoutInflater::class.java, ViewGroup::class.java)
            ?.let { return invoke(it, inflater, parent) }
        val bind = staticMethod(cls, "bind", View::class.java)
            ?: throw AssertionError("no static inflate or bind method")
        val layout = layoutId(cls)
        return if (isMerge(context, layout)) {
            inflater.inflate(layout, parent, true)
            invoke(bind, parent)
        } else {
            invoke(bind, inflater.inflate(layout, parent, false))
        }
    }

    private fun layoutId(cls: Class<*>): Int {
        val name = cls.simpleName.removeSuffix("Binding").replace(Regex("(?<!^)([A-Z])"), "_$1").lowercase()
        return try {
            R.layout::class.java.getField(name).getInt(null)
        } catch (e: NoSuchFieldException) {
            throw AssertionError("no layout R.layout.$name")
        }
    }

    private fun isMerge(context: Context, layout: Int): Boolean =
        context.resources.getLayout(layout).use { parser ->
            while (parser.next() != XmlPullParser.START_TAG) {
                if (parser.eventType == XmlPullParser.END_DOCUMENT) return false
            }
            parser.name == "merge"
        }

    private fun staticMethod(cls: Class<*>, name: String, vararg types: Class<*>) =
        try {
            cls.getMethod(name, *types).takeIf { Modifier.isStatic(it.modifiers) }
        } catch (e: NoSuchMethodException) {
            null
        }

    private fun invoke(method: java.lang.reflect.Method, vararg args: Any?): ViewBinding =
        try {
            method.invoke(null, *args) as ViewBinding
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }

    /** The exception and its causes, e.g. an InflateException and the missing class behind it. */
    private fun describe(t: Throwable): String =
        generateSequence(t) { it.cause?.takeIf { cause -> cause !== it } }
            .joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message?.lineSequence()?.first()}" }

    /** Every public ViewBinding class of the package, from class directories and jars alike. */
    private fun bindingClasses(): List<Class<*>> {
        val path = PACKAGE.replace('.', '/')
        val loader = javaClass.classLoader!!
        val names = sortedSetOf<String>()
        for (url in loader.getResources(path)) {
            when (url.protocol) {
                "file" -> File(url.toURI()).list()?.let { names.addAll(it) }
                // An uncached jar file of its own, which can be closed without closing the one the
                // class loader reads.
                "jar" -> {
                    val connection = url.openConnection() as JarURLConnection
                    connection.useCaches = false
                    connection.jarFile.use { jar: JarFile ->
                        jar.entries().asSequence().map { it.name }
                            .filter { it.startsWith("$path/") && it.indexOf('/', path.length + 1) < 0 }
                            .forEach { names.add(it.substringAfterLast('/')) }
                    }
                }
            }
        }
        return names.filter { it.endsWith("Binding.class") && '$' !in it }
            .map { Class.forName("$PACKAGE.${it.removeSuffix(".class")}", false, loader) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && Modifier.isPublic(it.modifiers) }
    }

    private companion object {
        const val PACKAGE = "com.belmelin.main.databinding"
    }
}
