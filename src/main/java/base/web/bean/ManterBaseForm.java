/*
 * Holds the state of a maintenance screen, with an editing flag that starts true and that limpar
 * sets back to true.
 */
package base.web.bean;

public abstract class ManterBaseForm extends BaseForm {

    private boolean editando = true;

    public boolean isEditando() {
        return editando;
    }

    public void setEditando(boolean editar) {
        this.editando = editar;
    }
    
    public void limpar() {

        getLog().debug("Limpando formulario");
        
        setEditando(true);
    }
}
