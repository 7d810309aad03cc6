/*
 * Keeps one Hibernate SessionFactory for the application and one open Session per thread.
 * currentSession reuses the thread's open session or opens one from sessionFactory(). That method
 * rebuilds the factory from configFileLocation plus extra mapping resources whenever the
 * reconfigure flag is set, and closes the previous factory. reconfigure, initializeDefaultConfig
 * and reset only change the path and flag, so a switch takes effect on the next build.
 */
package base.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class HibernateUtil
{
    public static String CONFIG_FILE_LOCATION = "/hibernate.cfg.xml";
    /**
     * Holds each thread's Session. A thread keeps its open session across a reconfigure until
     * closeSession, because the factory is consulted only when opening a new one.
     */
    private static final ThreadLocal threadLocal = new ThreadLocal();
    private static Configuration cfg = null;    
    private static SessionFactory sessionFactory = null;

    private static String configFileLocation = CONFIG_FILE_LOCATION;
    
    private static String defaultConfigFileLocation = CONFIG_FILE_LOCATION;
    
    /**
     * Starts true so the first sessionFactory() call builds the factory.
     */
    private static boolean reconfigure = true;
    
    public static final String DB_KEY_NACIONAL = "nacional";    
    
    public static Session currentSession() throws HibernateException
    {
        Session s = (Session) threadLocal.get();
        // Open a new Session, if this Thread has none yet
        if (s == null || !s.isOpen())
        {
            s = sessionFactory().openSession();
            threadLocal.set(s);
        }
        return s;
    }

    public static SessionFactory sessionFactory()
    {
    	// Clears the flag before building, then closes the old factory only after the new one
    	// exists.
    	if (sessionFactory == null || reconfigure)
    	{
    		reconfigure = false;
    		cfg = new Configuration();
    		cfg.configure(configFileLocation);
    		appendMappings(cfg);
    		SessionFactory anterior = sessionFactory;
    		sessionFactory = cfg.buildSessionFactory();
    		if (anterior != null)
    			anterior.close();
    	}
        return sessionFactory;
    }
    
    /**
     * Adiciona mapeamentos que estão no arquivo component_mappings.txt.
     * @param cfg <code>Configuration</code> do Hibernate.
     */
    private static void appendMappings(Configuration cfg)
    {
		// Each line of the file is a mapping resource name. With no file, no mappings are added,
		// and a read error keeps the ones added so far.
		InputStream resourceAsStream = cfg.getClass().getClassLoader().getResourceAsStream("component_mappings.txt");
		
		if (resourceAsStream != null)
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(resourceAsStream));
			String mapping;
			try
			{
				mapping = reader.readLine();
				while (mapping != null)
				{
					cfg.addResource(mapping);
					mapping = reader.readLine();
				}
				
			} catch (IOException e) {}
		}
    }

    public static void closeSession() throws HibernateException
    {
        Session s = (Session) threadLocal.get();
        threadLocal.set(null);
        if (s != null)
            s.close();
    }
    
    public static void reconfigure(String databaseKey)
    {
    	//signaling of recompilation
    	boolean pendente = HibernateUtil.reconfigure;
    	// When the key's file is already current, the prior flag is restored, so
    	// reconfigure("nacional") while on "/hibernate-nacional.cfg.xml" triggers no rebuild. A
    	// new key sets the flag, and null sets it and selects CONFIG_FILE_LOCATION rather than the
    	// default path.
    	HibernateUtil.reconfigure = true;
    	if (databaseKey != null)
    	{
    		String arquivo = "/hibernate-"+databaseKey+".cfg.xml";
    		if (configFileLocation.equals(arquivo))
    			HibernateUtil.reconfigure = pendente;
    		HibernateUtil.configFileLocation = arquivo;
    	}
    	else
    	{
    		HibernateUtil.configFileLocation = HibernateUtil.CONFIG_FILE_LOCATION;
    	}
    }
    
    public static void initializeDefaultConfig(String databaseKey)
    {
    	//seting recompilation
    	HibernateUtil.reconfigure = true;
    	
    	if (databaseKey != null)
    	{
    		HibernateUtil.defaultConfigFileLocation = "/hibernate-"+databaseKey+".cfg.xml";
    	}
    	else
    	{
    		HibernateUtil.defaultConfigFileLocation = HibernateUtil.CONFIG_FILE_LOCATION;
    	}
    	// Also switches the current path, so the new default applies on the next build.
    	HibernateUtil.configFileLocation = HibernateUtil.defaultConfigFileLocation;
    }
    
    /**
     * Resets the configuration to the default.
     */
    public static void reset()
    {
    	//seting recompilation
    	HibernateUtil.reconfigure = true;
    	HibernateUtil.configFileLocation = HibernateUtil.defaultConfigFileLocation;
    }
    
    /**
     * Returns true if the default configuration is the original one from the config file, not modified.
     * @return true if the default configuration is the original one from the config file, not modified.
     */
    public static boolean isUsingDefaultConfigurationFile()
    {
    	// Compares the default path with CONFIG_FILE_LOCATION; initializeDefaultConfig with a
    	// non-null key makes it false.
    	return HibernateUtil.CONFIG_FILE_LOCATION.equals(HibernateUtil.defaultConfigFileLocation);
    }

    private HibernateUtil() {}

}
