/*
 * Gives beans name-based reflective access to their properties. A subclass lists property names in
 * setupPropertyNames during construction. getProperties reads each listed name through its get or
 * is accessor into a map, and setProperties writes map entries back through set accessors,
 * recording their names. loadFrom chains the two, getProperty follows dotted paths, and copy
 * deep-copies by serialization.
 */
package base.model.bean;

import dextra.util.reflection.ReflectionUtilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.LazyInitializationException;

/**
 * Implementação base dos {@link Bean}s. 
 */
public abstract class BeanImplementation implements Bean
{
	//----------------------------------------- ATRIBUTOS ---------------------------------------/	
	private static final Log LOG = LogFactory.getLog(BeanImplementation.class);
	/**
	 * Names read by getProperties; it grows on every setProperties call without checking for
	 * duplicates.
	 */
	protected LinkedList<String> propertyNames;
	
	//------------------------------------------- MÉTODOS ---------------------------------------/
	//constructors
	public BeanImplementation()
	{
		// Must exist before the hook below adds to it from this constructor.
		propertyNames = new LinkedList<String>();
		setupPropertyNames();
	}
	
	protected abstract void setupPropertyNames();
	
	/* (non-Javadoc)
	 * @see base.model.bean.Bean#setProperties(java.util.Map)
	 */
    public void setProperties(Map pMap) throws CouldNotFindPropertyException
    {
    	Iterator i = pMap.entrySet().iterator();
    	while (i.hasNext())
    	{
    		Map.Entry entry = (Map.Entry) i.next();
    		String propertyName = (String) entry.getKey();
    		try
    		{
    			LOG.debug("---------> (setProperties(Map)) property: "+propertyName);
    			Object value = entry.getValue();
    			LOG.debug("---------> (setProperties(Map)) value of "+propertyName+": "+value);
    			setProperty(propertyName, value);
    		} catch (LazyInitializationException er)
    		{
    			// When reading or setting a value throws LazyInitializationException the entry is
    			// skipped, yet its name is still recorded below.
    			LOG.debug("A propriedade "+propertyName+" não pode ser recuperada");
    		}
			
			// Loading the same map twice lists each name twice; getProperties then just rewrites
			// the same key.
			propertyNames.add(propertyName);
    	}
    }
    
    
    
    
	/* (non-Javadoc)
	 * @see base.model.bean.Bean#getProperties()
	 */
    public Map getProperties() throws CouldNotFindPropertyException
    {
		Map properties = new HashMap();
    	Iterator i = propertyNames.iterator();
    	while (i.hasNext())
    	{
    		String propertyName = (String) i.next();
			try
			{
				LOG.debug("---------> (setProperties) Property: "+propertyName);
				// A NoSuchMethodException here falls through to the is-prefixed accessor.
				properties.put(propertyName, ReflectionUtilities.call(this, "get", propertyName, new Class[]{}, new Object[]{}));
			} catch (NoSuchMethodException ex)
			{
	    		try
	    		{
					properties.put(propertyName, ReflectionUtilities.call(this, "is", propertyName, new Class[]{}, new Object[]{}));
	    		} catch (NoSuchMethodException ex1)
				{
	    			// Reported only when both accessors are missing, with the get-lookup failure
	    			// as cause.
	    			throw new CouldNotFindPropertyException(propertyName, ex);
				}
			} catch (Exception er)
			{
				// Any other failure of the get call stores null instead of aborting the map.
				properties.put(propertyName, null);
			}
    	}    	
    	return properties;
    }
	
	
	
	
	/* (non-Javadoc)
	 * @see base.model.bean.Bean#setProperty(java.lang.String, java.lang.Object)
	 */
    public void setProperty(String pKey, Object pValue) throws CouldNotFindPropertyException
    {
    	try
		{
			Class klass = null;
			// The setter is looked up by the value's runtime class, or by Object when the value is
			// null.
			if (pValue == null)
			{
				klass = Object.class;
			}
			else
			{
				klass = pValue.getClass();
			}
			
			Object handledValue;
			// A nested bean is copied into a new instance of the declared field's type via
			// loadFrom, so the source object is not shared.
			if (Bean.class.isInstance(pValue))
			{
				Class fieldClass = null;
				try
				{
					fieldClass = getClass().getDeclaredField(pKey).getType();	
				} catch (NoSuchFieldException e)
				{
					// Only the immediate superclass is searched; a field declared higher up ends
					// in the logged NoSuchFieldException below.
					Class parent = getClass().getSuperclass();
					fieldClass = parent.getDeclaredField(pKey).getType();
				}
				
				handledValue = fieldClass.newInstance();
				((Bean) handledValue).loadFrom((Bean) pValue);
			}
			else
			{
				handledValue = pValue;
			}
			ReflectionUtilities.call(this, "set", pKey, new Class[]{klass}, new Object[] {handledValue});
		} catch (NoSuchMethodException e)
		{
			// Reflective failures are only logged at debug level, so a missing setter leaves the
			// property unchanged without any exception.
			LOG.debug(e.getMessage());
		} catch (SecurityException e)
		{
			LOG.debug(e.getMessage());
		} catch (NoSuchFieldException e)
		{
			LOG.debug(e.getMessage());
		} catch (InstantiationException e)
		{
			LOG.debug(e.getMessage());
		} catch (IllegalAccessException e)
		{
			LOG.debug(e.getMessage());
		}
    }
    
    
    
    
	/* (non-Javadoc)
	 * @see base.model.bean.Bean#getProperty(java.lang.String)
	 */
    public Object getProperty(String pKey) throws CouldNotFindPropertyException
    {
		// Each dotted segment is read from the previous result: "a.b.c" reads a from this, then b
		// from that value, then c.
		String[] parts = pKey.split("\\.");
    	if (parts.length > 1)
    	{
    		Object valor = getProperty(this, parts[0]);
    		for (int i = 1; i < parts.length; i++)
    			valor = getProperty(valor, parts[i]);
    		return valor;
    	}
    	
    	return getProperty(this, pKey);
    }
    
    
    
    
    /**
     * Retorna conteúdo de uma propriedade <code>pKey</code> para o Bean <code>pBean</code>
     * @param pBean
     * @param pKey
     * @return
     * @throws CouldNotFindPropertyException
     */
    private Object getProperty(Object pBean, String pKey) throws CouldNotFindPropertyException
    {
		try
		{
			// Unlike getProperties, no is-prefixed fallback is tried here.
			return ReflectionUtilities.call(pBean, "get", pKey, new Class[]{}, new Object[]{});
		} catch (NoSuchMethodException e)
		{
			throw new CouldNotFindPropertyException(pKey, e);
		}
    }
    
    
    
    
	/* (non-Javadoc)
	 * @see base.model.bean.Bean#copy()
	 */
    public Bean copy()
    {
		Object obj = null;
        try
        {
            // Write the object out to a byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            // Writes the whole reachable graph, so every non-transient field must be Serializable;
            // reading it back yields an independent deep copy.
            out.writeObject(this);
            out.flush();
            out.close();

            // Make an input stream from the byte array and read
            // a copy of the object back in.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            obj = in.readObject();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        catch(ClassNotFoundException cnfe)
        {
            cnfe.printStackTrace();
        }
        
        // After an IOException or ClassNotFoundException obj is still null, so the caller gets
        // null.
        return (Bean) obj;
    }
    
    
    
    
    /**
     * Carrega propriedades do pModel para este.
     * @param pModel modelo cujas propriedades serão carregadas para esta.
     */
    public void loadFrom(Bean pModel)
    {
		try
		{
			LOG.debug("Ira recuperar propriedades.");
			// If this throws, setProperties is never reached and this bean stays unchanged.
			Map prop = pModel.getProperties();
			LOG.debug("Recuperou propriedades.");
			setProperties(prop);
		} catch (CouldNotFindPropertyException e)
		{
			e.printStackTrace();
		} catch (LazyInitializationException er)
		{
			LOG.debug("Uma propriedade não pode ser recuperada");
		}
    }
    
    
    
    
}
