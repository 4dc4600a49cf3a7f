/*
 * Builds hash keys that pair either a Class or a JavaType with a typed flag, caching the hash in
 * each constructor and setter. Each setter and the class and target constructors set exactly one
 * of _type and _target and clear the other, so equals and toString pick their branch from whether
 * _type is null. The cached hash is shifted by kind and flag: a typed class adds 1 to its name
 * hash, a typed target subtracts 2 and a loose target subtracts 1. Keys that differ only in flag
 * therefore usually hash apart.
 */
package annotations;

import types.JavaType;

import unnamed.Hook;

public class TypeKey
{
	/**
	 * Target the key is built for (if not class-based)
	 */
	public JavaType _target;
	
	/**
	 * Class the key is built for; {@code null} if the key is built for a target
	 */
	public Class<?> _type;

	public boolean _isTyped;
	
	/**
	 * Cached hash that each setter rewrites, so a key already stored in a hash-based map must not
	 * be reset while it is stored there.
	 */
	public int _hashCode;
	
	@Hook
	public TypeKey() { }

	@Hook
	public TypeKey(Class type, boolean typed)
	{
		_type = type;
		_target = null;
		_isTyped = typed;
		// Example: a class whose name hashes to h gets h+1 when typed and h when loose.
		_hashCode = typed ? exactClassHash(type) : classHash(type);
	}

	@Hook
	public TypeKey(JavaType target, boolean typed)
	{
		_target = target;
		_type = null;
		_isTyped = typed;
		_hashCode = typed ? targetHashMinusTwo(target) : targetHashMinusOne(target);
	}

	@Hook
	public TypeKey(TypeKey src)
	{
		_hashCode = src._hashCode;
		_type = src._type;
		_target = src._target;
		_isTyped = src._isTyped;
	}

	@Hook
	public void setClass(Class clazz) {
		_target = null;
		_type = clazz;
        _isTyped = true;
        _hashCode = exactClassHash(clazz);
	}

	@Hook
	public void setClassLoose(Class clazz) {
		_target = null;
		_type = clazz;
        _isTyped = false;
        _hashCode = classHash(clazz);
	}

	@Hook
	public void setTarget(JavaType target) {
		_target = target;
		_type = null;
        _isTyped = true;
		_hashCode = targetHashMinusTwo(target);
	}

	@Hook
	public void setTargetLoose(JavaType target) {
		_target = target;
		_type = null;
        _isTyped = false;
		_hashCode = targetHashMinusOne(target);
	}

	@Override
	@Hook
	public int hashCode() { return _hashCode; }

	@Hook
	public Class getType() { return _type; }
	
	@Hook
	public JavaType getTarget() { return _target; }
	
	@Hook
	public boolean isExact() {
		return _isTyped;
	}

	@Override
	@Hook
	public String toString() {
		if (_type != null) {
			return decode("", 0x876fbaa6 ^ 0x52092c3b) + _type.getName() + decode("", -1393379079 + 678682020) + _isTyped + decode("", -1217606824 - -502909765);
		}
		return decode("", -1069358405 + 354661346) + _target + decode("", 0xc18c9765 ^ 0x14ea01f8) + _isTyped + decode("", 0xe5161cac ^ 0x30708a31);
	}
	@Hook
	private static String decode(String text, int key) {
        char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            // Each char is XORed with the key plus its position, so applying the same key again
            // restores the input.
            chars[index] ^= key + index;
        }
        return new String(chars);
    }
	
	@Override
	@Hook
    public boolean equals(Object o)
    {
        if (o == null) return false;
        if (o == this) return true;
        if (o.getClass() != getClass()) return false;

        TypeKey other = (TypeKey) o;

        // Keys match only when their flags are the same, and then only when they hold the same
        // class by identity, or equal targets when no class is set.
        if (other._isTyped == _isTyped) {
            if (_type != null) {
                return other._type == _type;
            }
            return _target.equals(other._target);
        }
        return false;
    }

	@Hook
	public static int exactClassHash(Class cls) {
		return 1 + cls.getName().hashCode();
	}

	@Hook
	public static int classHash(Class cls) {
	    return cls.getName().hashCode();
	}

	@Hook
	public static int targetHashMinusOne(JavaType target) {
		return target.hashCode() - 1;
	}

	@Hook
	public static int targetHashMinusTwo(JavaType target) {
		return target.hashCode() - 2;
	}
}
