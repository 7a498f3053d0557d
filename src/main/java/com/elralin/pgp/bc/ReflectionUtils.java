package com.elralin.pgp.bc;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class ReflectionUtils {

	/**
	 * Calls a possibly non-public constructor whose parameter types are the
	 * runtime classes of the given arguments.
	 * 
	 * @param clazz
	 * @param args
	 */
	public static Object callPrivateConstrtuctor(Class clazz, Object[] args) {
		Constructor constructor = null;
		Class[] argsClasses = new Class[0];
		if (args.length <= 0) {
			argsClasses = new Class[0];
		} else {
			argsClasses = new Class[args.length];
			for (int i = 0; i < args.length; i++) {
				argsClasses[i] = args[i].getClass();
			}
		}

		Object subpackets = null;

		try {
			constructor = clazz
					.getDeclaredConstructor(argsClasses);
			constructor.setAccessible(true);
			subpackets = constructor.newInstance(args);
		} catch (InvocationTargetException e) {
			throw new Error("Constructor failed: " + clazz.getName(), e);
		} catch (IllegalAccessException e) {
			throw new Error("Cannot access constructor: " + clazz.getName(), e);
		} catch (InstantiationException e) {
			throw new Error("Cannot instantiate: " + clazz.getName(), e);
		} catch (NoSuchMethodException e) {
			throw new Error("No such method: " + clazz.getName());
		}

		return subpackets;
	}

	/**
	 * get private field value
	 * 
	 * @param object
	 *            to get field of
	 * @param fieldName
	 *            field name
	 * @return value of field
	 */
	public static Object getPrivateFieldvalue(Object object, String fieldName) {
		Field field;
		try {
			field = object.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			return field.get(object);
		} catch (NoSuchFieldException e) {
			throw new Error("No such field: " + fieldName, e);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
}
