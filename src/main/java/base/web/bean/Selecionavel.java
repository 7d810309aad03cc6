/*
 * Items in a search result that carry a selection flag, which ConsultarBaseForm reads.
 */
package base.web.bean;

public interface Selecionavel {
	
	public void setSelecionado(boolean selecionado);
	public boolean isSelecionado();
}
