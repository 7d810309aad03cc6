/*
 * Tests HibernateUtil's session handling and its switching between the in-memory H2 databases
 * "base" and "nacional". salvar saves a Registro in its own transaction and closes the session.
 * ler opens a new session, checks the JDBC URL to confirm which database is active, and reads by
 * id. The databases are separate, so an id saved in base reads as null in nacional. The @After
 * method closes any session a test left open.
 */
package base.util;

import static org.junit.Assert.*;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.junit.After;
import org.junit.Test;

import base.model.bean.BeanImplementation;

public class HibernateUtilTest
{
	/** Entidade mapeada em Registro.hbm.xml, listado em component_mappings.txt. */
	public static class Registro extends BeanImplementation
	{
		/**
		 * id is filled by session.save, which returns it; it is not among the property names.
		 */
		private Long id;
		private String nome;

		protected void setupPropertyNames()
		{
			propertyNames.add("nome");
		}

		public Long getId() { return id; }
		public void setId(Long pId) { id = pId; }
		public String getNome() { return nome; }
		public void setNome(String pNome) { nome = pNome; }
	}

	private static Long salvar(String pNome)
	{
		Registro registro = new Registro();
		registro.setNome(pNome);
		Session session = HibernateUtil.currentSession();
		Transaction transacao = session.beginTransaction();
		Long id = (Long) session.save(registro);
		transacao.commit();
		// After this call, the session obtained earlier reports closed, so the next currentSession
		// call must open a new one.
		HibernateUtil.closeSession();
		return id;
	}

	/** Lê o registro numa sessão nova, ou null; o banco em uso deve ser <code>pBanco</code>. */
	private static Registro ler(Long pId, String pBanco)
	{
		Session session = HibernateUtil.currentSession();
		// Checking the URL first means a wrong database fails here, instead of giving a null that
		// looks like the expected result.
		assertEquals("jdbc:h2:mem:" + pBanco, session.doReturningWork(c -> c.getMetaData().getURL()));
		Registro registro = session.get(Registro.class, pId);
		HibernateUtil.closeSession();
		return registro;
	}

	@After
	public void fechar()
	{
		HibernateUtil.closeSession();
	}

	@Test
	public void sessao()
	{
		Session session = HibernateUtil.currentSession();
		// Until closeSession is called, currentSession keeps returning the same session.
		assertSame(session, HibernateUtil.currentSession());
		assertTrue(session.isOpen());

		Long id = salvar("Arroz");
		assertFalse(session.isOpen());
		assertEquals("Arroz", ler(id, "base").getNome());
	}

	@Test
	public void trocaDeBanco()
	{
		Long id = salvar("Feijão");

		SessionFactory base = HibernateUtil.sessionFactory();
		// Switching to a different key is expected to close the previous SessionFactory.
		HibernateUtil.reconfigure(HibernateUtil.DB_KEY_NACIONAL);
		assertNull(ler(id, "nacional"));
		assertTrue(base.isClosed());

		// a mesma chave de novo não reconstrói a fábrica
		SessionFactory nacional = HibernateUtil.sessionFactory();
		HibernateUtil.reconfigure(HibernateUtil.DB_KEY_NACIONAL);
		assertSame(nacional, HibernateUtil.sessionFactory());

		// reset is expected to go back to the base database.
		HibernateUtil.reset();
		assertEquals("Feijão", ler(id, "base").getNome());
		// a troca ainda pendente não se perde ao repetir a chave
		HibernateUtil.reconfigure(HibernateUtil.DB_KEY_NACIONAL);
		HibernateUtil.reconfigure(HibernateUtil.DB_KEY_NACIONAL);
		assertNull(ler(id, "nacional"));

		// With a name given, that database becomes the default and stays after reset. Passing null
		// goes back to the configuration file.
		HibernateUtil.initializeDefaultConfig("nacional");
		assertFalse(HibernateUtil.isUsingDefaultConfigurationFile());
		assertNull(ler(id, "nacional"));
		HibernateUtil.reset();
		assertNull(ler(id, "nacional"));

		HibernateUtil.initializeDefaultConfig(null);
		assertTrue(HibernateUtil.isUsingDefaultConfigurationFile());
		assertEquals("Feijão", ler(id, "base").getNome());
	}
}
