/*
 * Looks up an enum constant by name ignoring case; the first match in declaration order wins,
 * otherwise IllegalArgumentException is thrown.
 */
package com.blueware.rpm.util;

public class EnumChangeUtil {

	public static <T extends Enum<T>> T valueOfIgnoreCase(Class<T> enumType,String name){
		for(T t:enumType.getEnumConstants()){
			if(t.name().equalsIgnoreCase(name))
				return t;
		}
		throw new IllegalArgumentException("There is no value with name '"+name+" in Enum "+enumType.getName());
	}

}
