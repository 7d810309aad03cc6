/*
 * Holds the state of a search screen: the result collection plus paging counters, with lookup of
 * one result by position and a check for whether any result is marked selected. Results are cast
 * to Selecionavel, so the collection must hold only such objects. Subclasses supply getLog, which
 * limpar uses.
 */
package base.web.bean;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class ConsultarBaseForm extends BaseForm {

    private static final Log log = 
        LogFactory.getLog(ConsultarBaseForm.class);
    
    /** Guarda o resultado da pesquisa */
    private Collection resultado = new LinkedList();
    
    /** Numero da pagina que o usuario quer ir */
    private int paginaAtual;
    
    /** Pagina atual */
    private int paginaAnterior;
    
    /** Quantidade de paginas resultantes da pesquisa */
    private int qtdePagina;

    public Collection getResultado() {
        return resultado;
    }
    
    /**
     * Null becomes an empty list, so getBean and haItensSelecionados can read the result without a
     * null check.
     */
    public void setResultado(Collection resultado) {
        // Garantir que resultado nao contem referencia nula
        if (resultado == null) {
            this.resultado = new LinkedList();
            
        } else {
            this.resultado = resultado;
        }
    }
    
    /**
     * Copies the collection to an array on every call. With 3 results, index 2 gives the third and
     * index 3 gives null.
     */
    public Selecionavel getBean(int index) {
        log.debug("getBean: " + index);
        
        if ( resultado != null && index < resultado.size() ) {
            return (Selecionavel) resultado.toArray()[index];
            
        } else {
            return null;
        }
    }
    
    /**
     * Puts the result and both page fields back to their starting values; qtdePagina keeps its
     * value.
     */
    public void limpar() {
        
        getLog().debug("Limpando formulario");

        setResultado(null);
        setPaginaAtual(0);
        setPaginaAnterior(0);
    }
    
    public int getQtdePagina() {
        return qtdePagina;
    }
    
    public void setQtdePagina(int qtdePagina) {
        this.qtdePagina = qtdePagina;
    }
    
    public int getPaginaAnterior() {
        return paginaAnterior;
    }
    
    public void setPaginaAnterior(int paginaAnterior) {
        this.paginaAnterior = paginaAnterior;
    }
    
    public int getPaginaAtual() {
        return paginaAtual;
    }
    
    public void setPaginaAtual(int paginaAtual) {
        this.paginaAtual = paginaAtual;
    }
    
    /**
     * Stops at the first selected item; an empty result gives false.
     */
    public boolean haItensSelecionados() {
        
        Iterator itens = getResultado().iterator();
        
        while (itens.hasNext()) {
            Selecionavel aux = (Selecionavel)itens.next();
            
            if (aux.isSelecionado()) {
                return true;
            }
        }
        
        return false;
    }
}
