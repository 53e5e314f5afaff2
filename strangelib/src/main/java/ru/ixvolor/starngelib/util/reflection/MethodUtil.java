package ru.ixvolor.starngelib.util.reflection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

/**
 * Collects annotated methods from FML's ASM scan and fails loudly, with side-related hints, when
 * one cannot be resolved.
 */
public class MethodUtil {

	private static final String[] CLIENT_ONLY_PREFIXES = {
			"net/minecraft/client/",
			"net/minecraftforge/client/",
			"net/minecraftforge/fml/client/"
	};

	public static ArrayList<Method> collectMethodsWithAnnotation(ASMDataTable asmDataTable, Class<? extends Annotation> annotation, boolean isStatic) {
		ArrayList<Method> methods = new ArrayList<>();

		for (ASMDataTable.ASMData data : asmDataTable.getAll(annotation.getCanonicalName())) {
			String className = data.getClassName();
			String objectName = data.getObjectName();
			// The ASM object name still carries the method descriptor. Only a no-argument void
			// descriptor is stripped, so "setup()V" becomes "setup". Any other descriptor stays in
			// the name and then fails at getMethod.
			String methodName = objectName.endsWith("()V") ? objectName.substring(0, objectName.length() - 3) : objectName;

			Class<?> clazz;
			try {
				// Passing false for initialize means scanning runs no static initializers. A class
				// absent on this side is skipped, but one that fails to link aborts with a hint.
				clazz = Class.forName(className, false, data.getClass().getClassLoader());
			} catch (ClassNotFoundException ignore) {
				// The class is not present on this side; skip it.
				continue;
			} catch (LinkageError e) {
				throw new RuntimeException(describe(annotation, className, methodName)
						+ ": the class could not be loaded." + hint(e), e);
			}

			Method method;
			try {
				// Only public no-argument methods resolve, inherited ones included. Anything else
				// throws rather than being skipped.
				method = clazz.getMethod(methodName);
			} catch (NoSuchMethodException e) {
				// Report why no public no-argument method of that name could be resolved.
				throw new RuntimeException(describe(annotation, className, methodName) + ": " + why(clazz, methodName));
			} catch (LinkageError e) {
				// Resolving the class's public methods touched a type missing on this side.
				throw new RuntimeException(describe(annotation, className, methodName)
						+ ": the class declares (or inherits) a public method whose signature"
						+ " cannot be resolved on this side, or whose bytecode verification"
						+ " requires a type missing on this side (e.g. constructing a"
						+ " client-only screen and passing it as a supertype)." + hint(e), e);
			}

			if (!method.isAnnotationPresent(annotation)) {
				// The resolved method does not carry the annotation itself.
				continue;
			}

			boolean staticMethod = Modifier.isStatic(method.getModifiers());
			// A static or instance mismatch is skipped silently, unlike resolution failures.
			if (isStatic != staticMethod) {
				continue;
			}

			methods.add(method);
		}

		return methods;
	}

	private static String why(Class<?> clazz, String methodName) {
		try {
			// getMethod refuses on arity as well as name, so without this a method that is
			// present, public and merely takes parameters reports as a missing method.
			for (Method candidate : clazz.getDeclaredMethods()) {
				if (!candidate.getName().equals(methodName.split("\\(")[0])) {
					continue;
				}
				if (candidate.getParameterCount() != 0) {
					return "the method has parameters";
				}
				if (!Modifier.isPublic(candidate.getModifiers())) {
					return "the method is not public";
				}
			}
			return "no such method (removed by @SideOnly on this side?)";
		} catch (LinkageError e) {
			// getDeclaredMethods can itself fail to resolve a signature on this side.
			return "no such method (removed by @SideOnly on this side?)";
		}
	}

	/*
	 * A name-prefix test rather than a denylist: the set of client-only types is not
	 * enumerable ahead of time, so this checks the package the missing type belongs to.
	 */
	private static String hint(LinkageError e) {
		String missing = e.getMessage();
		// With no message there is no type to name or classify, so no hint is added.
		if (missing == null) {
			return "";
		}
		String suffix = " Missing type: " + missing + ".";
		// The message may name the type dotted or in internal form; compare in one form.
		String normalised = missing.replace('.', '/');
		for (String prefix : CLIENT_ONLY_PREFIXES) {
			if (normalised.startsWith(prefix)) {
				return suffix + " That type only exists on a client, so this class cannot be"
						+ " reflected over on a dedicated server. Annotate the offending method"
						+ " @SideOnly(Side.CLIENT) so FML strips it server-side, move it to a"
						+ " client-only class, or widen its signature to a common supertype.";
			}
		}
		return suffix;
	}

	private static String describe(Class<? extends Annotation> annotation, String className, String methodName) {
		return "@" + annotation.getSimpleName() + " method " + className + "#" + methodName;
	}
}
