/*
 * Tests BeanImplementation through small subclasses that list their property names in
 * setupPropertyNames. The tests read and write those properties by name, follow dotted paths
 * through the self-typed pai link, and fill or read all properties at once through maps. They also
 * check that copy is deep and that loadFrom works between two different bean classes.
 */
package base.model.bean;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class BeanImplementationTest
{
	/**
	 * Each name added in setupPropertyNames has a matching getter and setter. Because pai has the
	 * same type as its owner, dotted paths can go down more than one level.
	 */
	public static class Item extends BeanImplementation
	{
		private String nome;
		private int qtd;
		private boolean ativo;
		private Item pai;

		/**
		 * The test expects getProperties to return one key for each name added here, including pai
		 * even when its value is null.
		 */
		protected void setupPropertyNames()
		{
			propertyNames.add("nome");
			propertyNames.add("qtd");
			propertyNames.add("ativo");
			propertyNames.add("pai");
		}

		public String getNome() { return nome; }
		public void setNome(String pNome) { nome = pNome; }
		public int getQtd() { return qtd; }
		public void setQtd(int pQtd) { qtd = pQtd; }
		public boolean isAtivo() { return ativo; }
		public void setAtivo(boolean pAtivo) { ativo = pAtivo; }
		public Item getPai() { return pai; }
		public void setPai(Item pPai) { pai = pPai; }
	}

	/** Bean de outra classe, cujo pai é do seu próprio tipo. */
	public static class Outro extends BeanImplementation
	{
		private String nome;
		private Outro pai;

		protected void setupPropertyNames()
		{
			propertyNames.add("nome");
			propertyNames.add("pai");
		}

		public String getNome() { return nome; }
		public void setNome(String pNome) { nome = pNome; }
		public Outro getPai() { return pai; }
		public void setPai(Outro pPai) { pai = pPai; }
	}

	@Test
	public void propriedadesPorNome() throws Exception
	{
		Item item = new Item();
		item.setProperty("nome", "Arroz");
		// An Integer is given for the primitive int field qtd, and getQtd is expected to return it
		// as the int 3.
		item.setProperty("qtd", Integer.valueOf(3));
		assertEquals("Arroz", item.getProperty("nome"));
		assertEquals(3, item.getQtd());

		Item pai = new Item();
		pai.setNome("Grãos");
		item.setPai(pai);
		// "pai.nome" is resolved one step at a time: first getPai, then getNome on that result.
		assertEquals("Grãos", item.getProperty("pai.nome"));
		pai.setPai(new Item());
		pai.getPai().setNome("Cereais");
		assertEquals("Cereais", item.getProperty("pai.pai.nome"));

		Map valores = new HashMap();
		// A null value in the map is expected to clear pai, not to be skipped.
		valores.put("pai", null);
		valores.put("ativo", Boolean.TRUE);
		item.setProperties(valores);
		assertNull(item.getPai());

		Map propriedades = item.getProperties();
		assertEquals("Arroz", propriedades.get("nome"));
		assertEquals(3, propriedades.get("qtd"));
		assertEquals(Boolean.TRUE, propriedades.get("ativo"));
		// This uses containsKey because the value of pai is now null, so get alone could not tell
		// a null value from a missing key.
		assertTrue(propriedades.containsKey("pai"));

		try
		{
			// Reading a name that was never registered throws CouldNotFindPropertyException
			// instead of returning null.
			item.getProperty("preco");
			fail();
		} catch (CouldNotFindPropertyException e) {}

		// um nome sem getter nem setter é aceito em silêncio, mas não pode ser lido de volta
		item.setProperties(Collections.singletonMap("preco", 1));
		try
		{
			// The same call succeeded above, so it is the earlier setProperties call with "preco"
			// that makes it throw now.
			item.getProperties();
			fail();
		} catch (CouldNotFindPropertyException e) {}
	}

	@Test
	public void copia()
	{
		Item item = new Item();
		item.setNome("Arroz");
		item.setPai(new Item());
		item.getPai().setNome("Grãos");

		// copy returns the base type, so a cast is needed. The checks below expect a new nested
		// pai object holding the same values.
		Item copia = (Item) item.copy();
		assertNotSame(item, copia);
		assertNotSame(item.getPai(), copia.getPai());
		assertEquals("Arroz", copia.getNome());
		assertEquals("Grãos", copia.getPai().getNome());
	}

	@Test
	public void carregaDeOutroBean()
	{
		Outro outro = new Outro();
		outro.setNome("Feijão");
		outro.setPai(new Outro());
		outro.getPai().setNome("Grãos");

		Item item = new Item();
		// The nested Outro is expected to come back as a new Item with its values copied. The
		// loading stops where Outro's pai is null.
		item.loadFrom(outro);
		assertEquals("Feijão", item.getNome());
		assertEquals(Item.class, item.getPai().getClass());
		assertEquals("Grãos", item.getPai().getNome());
		assertNull(item.getPai().getPai());
	}
}
